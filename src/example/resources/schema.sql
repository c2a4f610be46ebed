drop table if exists car;
drop table if exists brand;
drop sequence if exists s_ger_ids;
create sequence s_ger_ids;
create table brand (
	id bigint primary key,
	code varchar(20) not null constraint uk_brand_code unique,
	name varchar(60) not null,
	active boolean not null
);
create table car (
	id bigint primary key,
	idBrand bigint not null constraint fk_car_brand references brand (id),
	code varchar(20),
	name varchar(60) not null,
	price numeric(12, 2)
);
